// Stand-in backend for local runs and tests: balances, top-up invoices, paying from the balance, referral program.
package stub

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Instant

internal class BillingArea(private val s: StubServer) {
    private class Invoice(val id: String, val owner: User, val amount: BigDecimal, val payment: JsonObject, val link: String) {
        var status = "created"
        val created = now()
        val expires = Instant.now().plusSeconds(3600).toString()
        var processed: String? = null
        var referralProcessed = false
        fun json() = obj(
            "_id" to id, "username" to owner.username, "amount" to amount, "status" to status, "payment" to payment,
            "link" to link, "expires" to expires, "created" to created, "processed" to processed, "referral_processed" to referralProcessed,
        )
    }

    private class Program(val id: String, val owner: User, val name: String) {
        val cashback = 10
        val links = mutableListOf<Pair<String, String>>()
        fun json() = obj(
            "_id" to id, "name" to name, "cashback" to cashback, "username" to owner.username,
            "links" to links.map { obj("id" to it.first, "name" to it.second) },
        )
    }

    private val invoices = mutableListOf<Invoice>()
    private val programs = mutableListOf<Program>()
    private val methods = linkedMapOf(
        "ton_connect_ton" to true, "ton_connect_usdt" to true, "ton_connect_jusdt" to false, "telegram_stars_xtr" to true,
        "cryptomus_ton" to false, "cryptomus_btc" to true, "cryptomus_eth" to false, "cryptomus_usdt" to true,
        "cryptomus_usdc" to false, "cryptomus_trx" to false,
    )

    init {
        s.route("GET", "bill/balance.my") { c ->
            val type = c.q("balance_type") ?: "default"
            obj("type" to type, "balance" to (c.user.balances[type.lowercase()] ?: BigDecimal.ZERO))
        }
        s.route("GET", "bill/balance.payment_methods") { methods.mapKeys { "payment_${it.key}" } }
        s.route("POST", "bill/balance.top_up") { c ->
            val method = c.needQ("method")
            val amount = c.needQ("amount").toBigDecimalOrNull()?.takeIf { it.signum() > 0 } ?: throw ApiError(422, "amount must be a positive number")
            val id = s.hex(12)
            val payment = obj(
                "method" to method, "currency" to c.needQ("currency"), "amount" to amount.toPlainString(), "title" to "Balance top-up",
                "description" to "Top-up of ${amount.toPlainString()} ${c.q("currency")}", "network" to c.q("network"), "app" to c.q("wallet_name"),
            )
            Invoice(id, c.user, amount, payment, "${s.baseUrl}stub/pay?invoice_id=$id").also { invoices += it }.json()
        }
        s.route("GET", "bill/invoice.one") { c -> invoice(c).json() }
        s.route("POST", "bill/invoice.list") { c ->
            val newestFirst = ((c.body["sort"] as? JsonObject)?.get("created")?.jsonPrimitive?.intOrNull ?: -1) < 0
            val mine = invoices.filter { it.owner === c.user }.let { if (newestFirst) it.asReversed() else it }
            page(mine.map { it.json() }, c.str("page")?.toIntOrNull() ?: 0, c.str("limit")?.toIntOrNull() ?: 30)
        }
        s.route("POST", "bill/invoice.pay") { c ->
            val inv = invoice(c)
            if (inv.status != "created") throw ApiError(409, "invoice already paid")
            val balance = inv.owner.balances["default"] ?: BigDecimal.ZERO
            if (balance < inv.amount) throw ApiError(402, "insufficient balance")
            inv.owner.balances["default"] = balance - inv.amount
            inv.status = "paid"
            inv.processed = now()
            inv.owner.referrer?.let { ref ->
                ref.referralBalance += cashback(ref, inv.amount)
                inv.referralProcessed = true
            }
            true
        }
        // Stand-in for the payment provider's page behind an invoice link: shows the invoice, never pays it.
        s.route("GET", "stub/pay", auth = false) { c ->
            (invoices.firstOrNull { it.id == c.needQ("invoice_id") } ?: throw ApiError(404, "invoice not found")).json()
        }

        s.route("GET", "bill/referral.my") { c ->
            program(c.user)?.json() ?: if (c.q("required") == "true") throw ApiError(404, "no referral program") else JsonNull
        }
        s.route("POST", "bill/referral.create") { c ->
            if (program(c.user) != null) throw ApiError(409, "referral program already exists")
            Program(s.hex(12), c.user, c.needQ("name")).also { programs += it }.json()
        }
        s.route("POST", "bill/referral.create_link") { c ->
            val p = program(c.user) ?: throw ApiError(404, "no referral program")
            val name = c.needQ("name")
            if (programs.any { q -> q.links.any { it.second == name } }) throw ApiError(409, "link name already exists")
            p.links += s.hex(6) to name
            p.json()
        }
        s.route("DELETE", "bill/referral.delete_link") { c ->
            val p = program(c.user) ?: throw ApiError(404, "no referral program")
            if (!p.links.removeIf { it.second == c.needQ("link_name") }) throw ApiError(404, "link not found")
            p.json()
        }
        s.route("GET", "bill/referral.balance") { c -> obj("type" to "referral", "balance" to c.user.referralBalance) }
        s.route("GET", "bill/referral.pending-balance") { c ->
            val pending = invoices.filter { it.owner.referrer === c.user && it.status == "created" }
                .fold(BigDecimal.ZERO) { sum, inv -> sum + cashback(c.user, inv.amount) }
            obj("username" to c.user.username, "pending_balance" to pending)
        }
    }

    /** The owner of the referral program that has a link with this id or name. */
    fun referrerOf(link: String?): User? =
        link?.let { l -> programs.firstOrNull { p -> p.links.any { it.first == l || it.second == l } }?.owner }

    fun topUpsOf(user: User) =
        invoices.filter { it.owner === user }.map { i -> listOf("method", "currency", "amount").joinToString(" ") { i.payment.getValue(it).jsonPrimitive.content } }

    private fun cashback(referrer: User, amount: BigDecimal): BigDecimal =
        (amount * BigDecimal(program(referrer)?.cashback ?: 0)).divide(BigDecimal(100), 2, RoundingMode.DOWN)

    private fun program(user: User) = programs.firstOrNull { it.owner === user }

    private fun invoice(c: Call) =
        invoices.firstOrNull { it.id == c.needQ("invoice_id") && it.owner === c.user } ?: throw ApiError(404, "invoice not found")
}
