/*
 * Wraps an injected Ktor HttpClient with one suspend method per backend endpoint, grouped by path
 * prefix into user, bill and auth calls. Each method builds a request against a relative path and
 * sends its inputs as a JSON body, as query parameters or as a form. It then deserializes the
 * response body into a model type. The methods share no state besides the client and can be called
 * in any order. Only the Telegram and refresh methods check the status code themselves, and
 * invokeWithFallback lets a caller pair two calls so a second one runs when the first fails with
 * 404, 405 or 422.
 */
package app.api

import app.models.Balance
import app.models.CreateTokenResponse
import app.models.DeviceCodeFillRequest
import app.models.DeviceCodeRequest
import app.models.DeviceCodeResponse
import app.models.DeviceCodeTokenRequest
import app.models.EventRequest
import app.models.Invoice
import app.models.InvoiceOptions
import app.models.PaginatedInvoiceResponse
import app.models.PaymentMethodsStatus
import app.models.PendingReferralBalanceResponse
import app.models.ReferralProgram
import app.models.RefreshTokenRequest
import app.models.RegisterRequest
import app.models.SendResetLinkRequest
import app.models.SessionInfo
import app.models.TelegramAuthData
import app.models.TelegramCodeFetchRequest
import app.models.TelegramCodeRequest
import app.models.TelegramCodeResponse
import app.models.TelegramTokenRequest
import app.models.UpdateUserRequest
import app.models.User
import app.models.WebSessionCodeRequest
import app.models.WebSessionCodeResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.forms.submitForm
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.Parameters
import io.ktor.http.contentType

/// Api client wrapper
class ApiClient(val httpClient: HttpClient) {

    /**
     * Sends the address as a JSON SendResetLinkRequest body and returns the Boolean read from the
     * response body; no status is checked here, so what happens on an error status depends on how
     * the client is configured.
     */
    suspend fun sendResetLink(email: String): Boolean {
        val apiResponse = httpClient.post("user/user.send_reset_link") {
            contentType(ContentType.Application.Json)
            setBody(SendResetLinkRequest(email))
        }
        return apiResponse.body<Boolean>()
    }

    /**
     * Posts the whole UpdateUserRequest as JSON and returns the User read from the response.
     */
    suspend fun updateUser(request: UpdateUserRequest): User {
        val apiResponse = httpClient.post("user/user.update") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        return apiResponse.body<User>()
    }

    // Runs the fallback when the primary call fails with 404, 405 or 422
    @Throws(ApiException::class)
    suspend fun <T> invokeWithFallback(primary: suspend () -> T, fallback: suspend () -> T): T {
        // Calls primary exactly once, and calls fallback at most once, only for an ApiException
        // whose errorCode is 404, 405 or 422. For example, a 405 from primary returns fallback's
        // result, while an ApiException with code 500 is rethrown unchanged. Any other exception
        // type, or any exception thrown by fallback itself, propagates uncaught.
        return try {
            primary()
        } catch (e: ApiException) {
            if (e.errorCode == 404 || e.errorCode == 405 || e.errorCode == 422) {
                fallback()
            } else {
                throw e
            }
        }
    }

    /**
     * The new password is sent as a query parameter on a PUT with no body, and the response is
     * read as a User.
     */
    suspend fun changePassword(password: String): User {
        val apiResponse = httpClient.put("user/user.change_password") {
            parameter("password", password)
        }
        return apiResponse.body<User>()
    }

    suspend fun createReferralLink(name: String): ReferralProgram {
        val apiResponse = httpClient.post("bill/referral.create_link") {
            parameter("name", name)
        }
        return apiResponse.body<ReferralProgram>()
    }

    /**
     * Unlike createReferralLink, the response is read as a nullable ReferralProgram, so callers
     * must handle a null result.
     */
    suspend fun createReferral(name: String): ReferralProgram? {
        val apiResponse = httpClient.post("bill/referral.create") {
            parameter("name", name)
        }
        return apiResponse.body<ReferralProgram?>()
    }

    /**
     * The link is identified only by the link_name query parameter on a DELETE request.
     */
    suspend fun deleteReferralLink(linkName: String): ReferralProgram {
        val apiResponse = httpClient.delete("bill/referral.delete_link") {
            parameter("link_name", linkName)
        }
        return apiResponse.body<ReferralProgram>()
    }

    suspend fun endCurrentSession(token: String?): SessionInfo {
        val apiResponse = httpClient.delete("auth/session.end_current") {
            // The Authorization header is added only for a non-null, non-blank token, so null, an
            // empty string or whitespace sends the request without this explicit header; a token
            // abc becomes the header value Bearer abc.
            if (token != null && !token.isBlank()) {
                header(HttpHeaders.Authorization, "Bearer ".plus(token))
            }
        }
        return apiResponse.body<SessionInfo>()
    }

    /**
     * Posts the JSON request and reads a CreateTokenResponse; it shares the auth.device_code path
     * prefix with requestDeviceCode and fillDeviceCode.
     */
    suspend fun fetchDeviceCodeToken(request: DeviceCodeTokenRequest): CreateTokenResponse {
        val apiResponse = httpClient.post("auth/auth.device_code.token") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        return apiResponse.body<CreateTokenResponse>()
    }

    @Throws(Exception::class)
    suspend fun fetchTelegramCode(request: TelegramCodeFetchRequest): TelegramAuthData {
        val apiResponse = httpClient.post("auth/auth.telegram_code.one") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        // Any status outside 200..299, for example 404, throws a plain Exception whose message
        // includes the status, so the body is deserialized only on success.
        if (apiResponse.status.value !in 200..299) {
            throw Exception("Fetch telegram data failed: ${apiResponse.status}")
        }
        return apiResponse.body<TelegramAuthData>()
    }

    suspend fun fillDeviceCode(request: DeviceCodeFillRequest): Boolean {
        val apiResponse = httpClient.post("auth/auth.device_code.fill") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        return apiResponse.body<Boolean>()
    }

    /**
     * The balance_type query value selects the balance, and the result uses the same Balance model
     * that getReferralBalance returns.
     */
    suspend fun getBalance(balanceType: String): Balance {
        val apiResponse = httpClient.get("bill/balance.my") {
            parameter("balance_type", balanceType)
        }
        return apiResponse.body<Balance>()
    }

    suspend fun getInvoice(invoiceId: String): Invoice {
        val apiResponse = httpClient.get("bill/invoice.one") {
            parameter("invoice_id", invoiceId)
        }
        return apiResponse.body<Invoice>()
    }

    /**
     * A plain GET with no parameters whose body is read as PaymentMethodsStatus.
     */
    suspend fun getPaymentMethods(): PaymentMethodsStatus {
        val apiResponse = httpClient.get("bill/balance.payment_methods")
        return apiResponse.body<PaymentMethodsStatus>()
    }

    suspend fun getPendingReferralBalance(): PendingReferralBalanceResponse {
        val apiResponse = httpClient.get("bill/referral.pending-balance")
        return apiResponse.body<PendingReferralBalanceResponse>()
    }

    suspend fun getReferralBalance(): Balance {
        val apiResponse = httpClient.get("bill/referral.balance")
        return apiResponse.body<Balance>()
    }

    /**
     * The required flag is sent as the query value true or false, and the result is nullable, so
     * callers must handle a null ReferralProgram.
     */
    suspend fun getMyReferral(required: Boolean): ReferralProgram? {
        val apiResponse = httpClient.get("bill/referral.my") {
            parameter("required", required)
        }
        return apiResponse.body<ReferralProgram?>()
    }

    @Throws(Exception::class)
    suspend fun telegramLogin(request: TelegramTokenRequest): CreateTokenResponse {
        val apiResponse = httpClient.post("auth/auth.telegram") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        // Uses the same success check as fetchTelegramCode: a non-2xx status throws before the
        // body is read, with a message naming the status.
        if (apiResponse.status.value !in 200..299) {
            throw Exception("Telegram login failed: ${apiResponse.status}")
        }
        return apiResponse.body<CreateTokenResponse>()
    }

    suspend fun fetchToken(
        username: String,
        password: String,
        grantType: String,
        scope: String,
        clientId: String,
        clientSecret: String
    ): CreateTokenResponse {
        // Builds the six form fields that submitForm sends as an application/x-www-form-urlencoded
        // POST body, unlike the JSON bodies of the other auth calls.
        val formParameters = Parameters.build {
            append("username", username)
            append("password", password)
            append("grant_type", grantType)
            append("scope", scope)
            append("client_id", clientId)
            append("client_secret", clientSecret)
        }

        val apiResponse = httpClient.submitForm(
            url = "auth/auth.token",
            formParameters = formParameters
        )
        return apiResponse.body<CreateTokenResponse>()
    }

    suspend fun getUserInfo(): User {
        val apiResponse = httpClient.get("user/user.info")
        return apiResponse.body<User>()
    }

    suspend fun listInvoices(request: InvoiceOptions): PaginatedInvoiceResponse {
        val apiResponse = httpClient.post("bill/invoice.list") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        return apiResponse.body<PaginatedInvoiceResponse>()
    }

    suspend fun payInvoice(invoiceId: String, walletName: String?): Boolean {
        val apiResponse = httpClient.post("bill/invoice.pay") {
            parameter("invoice_id", invoiceId)
            // wallet_name is left out entirely when walletName is null, but an empty string is
            // still sent as an empty parameter.
            if (walletName != null) {
                parameter("wallet_name", walletName)
            }
        }
        return apiResponse.body<Boolean>()
    }

    @Throws(HttpStatusException::class)
    suspend fun refreshToken(request: RefreshTokenRequest): CreateTokenResponse {
        val apiResponse = httpClient.post("auth/auth.refresh") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        // A non-2xx status throws HttpStatusException carrying only the numeric code, so a 401
        // becomes HttpStatusException(401). Callers can branch on that code instead of parsing a
        // message, as they would have to with the Telegram methods.
        if (apiResponse.status.value !in 200..299) {
            throw HttpStatusException(apiResponse.status.value)
        }
        return apiResponse.body<CreateTokenResponse>()
    }

    suspend fun registerUser(request: RegisterRequest): User {
        val apiResponse = httpClient.post("user/user.register") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        return apiResponse.body<User>()
    }

    suspend fun requestDeleteUser(): User {
        // Posts with no body or parameters and reads the response as a User.
        val apiResponse = httpClient.post("user/user.request_delete")
        return apiResponse.body<User>()
    }

    suspend fun requestDeviceCode(request: DeviceCodeRequest): DeviceCodeResponse {
        val apiResponse = httpClient.post("auth/auth.device_code.request") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        return apiResponse.body<DeviceCodeResponse>()
    }

    @Throws(Exception::class)
    suspend fun requestTelegramCode(request: TelegramCodeRequest): TelegramCodeResponse {
        val apiResponse = httpClient.post("auth/auth.telegram_code.request") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        if (apiResponse.status.value !in 200..299) {
            throw Exception("Request telegram code failed: ${apiResponse.status}")
        }
        return apiResponse.body<TelegramCodeResponse>()
    }

    suspend fun topUpBalance(
        request: EventRequest,
        currency: String,
        amount: String,
        walletName: String?,
        network: String?
    ): Invoice {
        // All inputs go as query parameters with no body. Only the method field of the
        // EventRequest is used, and amount is passed as the given string without numeric parsing.
        val apiResponse = httpClient.post("bill/balance.top_up") {
            parameter("method", request.method)
            parameter("currency", currency)
            parameter("amount", amount)
            // wallet_name and network are each added only when non-null, so a call with both null
            // sends just method, currency and amount.
            if (walletName != null) {
                parameter("wallet_name", walletName)
            }
            if (network != null) {
                parameter("network", network)
            }
        }
        return apiResponse.body<Invoice>()
    }

    /**
     * Posts the request as JSON and reads a WebSessionCodeResponse without any local status check,
     * like the device-code calls.
     */
    suspend fun requestWebSessionCode(request: WebSessionCodeRequest): WebSessionCodeResponse {
        val apiResponse = httpClient.post("auth/auth.web_session_code.request") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        return apiResponse.body<WebSessionCodeResponse>()
    }
}
