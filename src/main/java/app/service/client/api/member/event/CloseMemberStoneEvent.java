package app.service.client.api.member.event;

/**
 * Asks an open member stone dialog (TelnoVioDialog) to close.
 */
public final class CloseMemberStoneEvent {
}
