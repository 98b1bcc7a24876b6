// Stand-in backend for local runs and tests: support tickets, comments and debug-log uploads.
package stub

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject

internal class SupportArea(private val s: StubServer) {
    private class Comment(val id: String, val body: String, val author: String) {
        val created = now()
        fun json() = obj("id" to id, "body" to body, "author" to author, "created" to created, "updated" to created)
    }

    private class Ticket(val id: String, val key: String, val owner: User, val summary: String, val description: String, val priority: String?) {
        val status = "Open"
        val created = now()
        var updated = created
        val comments = mutableListOf<Comment>()
        val logs = mutableMapOf<String, ByteArray>()
        fun json() = obj(
            "id" to id, "key" to key, "summary" to summary, "status" to status, "statusCategory" to "To Do",
            "created" to created, "updated" to updated, "priority" to priority, "issueType" to "Support",
        )
        fun detail() = JsonObject(json() + obj(
            "description" to description, "reporter" to owner.username, "assignee" to JsonNull, "comments" to comments.map { it.json() },
        ))
    }

    private val tickets = mutableListOf<Ticket>()
    private val byIdempotencyKey = mutableMapOf<Triple<User, String, String>, Any>()
    private var nextNumber = 1

    init {
        s.route("POST", "support/support/issues/create") { c ->
            idempotent(c, "create") {
                val n = nextNumber++
                val t = Ticket((10000 + n).toString(), "SUP-$n", c.user, c.need("summary"), c.need("description"), c.str("priority"))
                tickets += t
                t
            }.let { t -> (t as Ticket).json().filterKeys { it in setOf("id", "key", "summary", "status", "created") } }
        }
        s.route("GET", "support/support/issues/list") { c ->
            val limit = c.qInt("limit", 20)
            val page = c.q("nextPageToken")?.toIntOrNull() ?: c.qInt("page", 1)
            if (page < 1 || limit < 1) throw ApiError(422, "page and limit must be >= 1")
            val mine = tickets.filter { it.owner === c.user }.sortedByDescending { java.time.Instant.parse(it.updated) }
            val slice = mine.drop((page - 1) * limit).take(limit)
            val more = (page - 1).toLong() * limit + slice.size < mine.size
            obj(
                "issues" to slice.map { it.json() }, "total" to mine.size, "page" to page, "limit" to limit, "hasMore" to more,
                "nextPageToken" to if (more) (page + 1).toString() else null,
            )
        }
        s.route("GET", "support/support/issues/{id}") { c -> ticket(c).detail() }
        s.route("GET", "support/support/issues/{id}/get") { c -> ticket(c).detail() }
        s.route("POST", "support/support/issues/{id}/comment") { c ->
            val t = ticket(c)
            (idempotent(c, t.id) { addComment(t, c.need("comment"), c.user.username) } as Comment).json()
        }
        s.route("POST", "support/support/issues/{id}/debug-log") { c ->
            val t = ticket(c)
            val file = c.needQ("filename")
            if (c.raw.isEmpty()) throw ApiError(422, "empty upload")
            t.logs[file] = c.raw
            val note = c.q("note")?.let { addComment(t, it, c.user.username) }
            val objectKey = "debug-logs/${t.key}/$file"
            obj(
                "issueKey" to t.key, "fileName" to file, "contentType" to (c.header("Content-Type") ?: "application/octet-stream"),
                "sizeBytes" to c.raw.size.toLong(), "bucket" to "stub-support", "objectKey" to objectKey,
                "s3Uri" to "s3://stub-support/$objectKey", "commentId" to note?.id,
            )
        }
    }

    fun ticketsOf(user: User) = tickets.filter { it.owner === user }.sortedByDescending { java.time.Instant.parse(it.updated) }.map { it.key to it.summary + "\n" + it.description }

    fun log(key: String, fileName: String) = tickets.firstOrNull { it.key == key }?.logs?.get(fileName)

    fun priority(key: String) = tickets.first { it.key == key }.priority

    fun comments(key: String) = tickets.first { it.key == key }.comments.map { it.body }

    fun reply(key: String, text: String) { addComment(tickets.first { it.key == key }, text, "support") }

    private fun addComment(t: Ticket, text: String, author: String): Comment {
        val comment = Comment(s.hex(8), text, author)
        t.comments += comment
        t.updated = comment.created
        return comment
    }

    /** Runs [create] once per Idempotency-Key of the user; a repeated key answers the first result. */
    private fun idempotent(c: Call, scope: String, create: () -> Any): Any {
        val key = c.header("Idempotency-Key") ?: return create()
        return byIdempotencyKey.getOrPut(Triple(c.user, scope, key), create)
    }

    private fun ticket(c: Call) = c.param("id").let { id -> tickets.firstOrNull { (it.id == id || it.key == id) && it.owner === c.user } }
        ?: throw ApiError(404, "ticket not found")
}
