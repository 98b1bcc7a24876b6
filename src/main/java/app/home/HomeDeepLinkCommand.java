/*
 * An immutable deep-link request that names a destination plus optional invoice and ticket
 * identifiers, with value equality over all three. The constructor's flags argument can force
 * either identifier to null, whatever value is passed for it.
 */
package app.home;

public final class HomeDeepLinkCommand {
    public final DeepLinkDestination destination;
    public final String invoiceId;
    public final String ticketIdOrKey;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeDeepLinkCommand)) {
            return false;
        }
        HomeDeepLinkCommand homeDeepLinkCommand = (HomeDeepLinkCommand) other;
        // destination is compared with == rather than equals, so two commands match only when they
        // hold the very same destination object; the two strings are compared null-safely.
        return this.destination == homeDeepLinkCommand.destination && java.util.Objects.equals(this.invoiceId, homeDeepLinkCommand.invoiceId) && java.util.Objects.equals(this.ticketIdOrKey, homeDeepLinkCommand.ticketIdOrKey);
    }

    @Override
    public final int hashCode() {
        int destinationHash = this.destination.hashCode() * 31;
        String invoice = this.invoiceId;
        // Each null identifier adds 0, while destination is dereferenced without a null check.
        int invoiceHash = (destinationHash + (invoice == null ? 0 : invoice.hashCode())) * 31;
        String ticket = this.ticketIdOrKey;
        return invoiceHash + (ticket != null ? ticket.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HomeDeepLinkCommand(destination=");
        sb.append(this.destination);
        sb.append(", invoiceId=");
        sb.append(this.invoiceId);
        sb.append(", ticketIdOrKey=");
        return sb.append(this.ticketIdOrKey).append(")").toString();
    }

    // Bit 2 of defaults drops invoiceId, bit 4 drops ticketIdOrKey
    public HomeDeepLinkCommand(DeepLinkDestination destination, String invoiceId, String ticketIdOrKey, int defaults) {
        // e.g. defaults 6 sets both bits and leaves only the destination; defaults 2 keeps
        // ticketIdOrKey; any other bits have no effect.
        String resolvedInvoiceId = (defaults & 2) != 0 ? null : invoiceId;
        String resolvedTicketIdOrKey = (defaults & 4) != 0 ? null : ticketIdOrKey;
        this.destination = destination;
        this.invoiceId = resolvedInvoiceId;
        this.ticketIdOrKey = resolvedTicketIdOrKey;
    }
}
