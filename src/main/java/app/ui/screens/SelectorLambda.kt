/*
 * A single function class whose behaviour is picked by an integer kind, with one shared instance
 * per kind in the companion object. Kinds 0 to 4 map an Int to an Int, kind 6 builds a
 * notification key, kind 8 builds a feed item key, and the other kinds return null.
 */
package app.ui.screens

import app.models.Notification

class SelectorLambda(private val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // p1 must be a Number or the cast throws; for example CYCLE given 0 goes through the
            // Int overload and returns 1.
            0, 1, 2, 3, 4 -> invoke((p1 as Number).toInt())

            5 -> null
            6 -> {
                val notification = p1 as Notification
                // When id is null the key is createdAt, a hyphen and the hashCode of the message.
                notification.id ?: (notification.createdAt + "-" + notification.message.hashCode())
            }

            7 -> null
            // Items other than DayHeader or CommentEntry throw NoWhenBranchMatchedException.
            8 -> {
                val feedItem = p1 as FeedItem
                when (feedItem) {
                    is DayHeader -> feedItem.key
                    is CommentEntry -> feedItem.comment.id
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> null
        }
    }

    fun invoke(value: Int): Int? {
        return when (kind) {
            0 -> value // IDENTITY
            1 -> -value // NEGATE
            2 -> -value // NEGATE_ALT
            3 -> value // IDENTITY_ALT
            else -> { // CYCLE
                when (value) {
                    0 -> 1
                    1 -> 0
                    2 -> 2
                    else -> value
                }
            }
        }
    }

    companion object {
        val IDENTITY = SelectorLambda(0)
        val NEGATE = SelectorLambda(1)
        val NEGATE_ALT = SelectorLambda(2)
        val IDENTITY_ALT = SelectorLambda(3)
        val CYCLE = SelectorLambda(4)
        val NOOP_5 = SelectorLambda(5)
        val NOTIFICATION_KEY = SelectorLambda(6)
        val NOOP_7 = SelectorLambda(7)
        val FEED_ITEM_ID = SelectorLambda(8)
        val NOOP_9 = SelectorLambda(9)
    }
}
