/*
 * Each getter returns a fragment class name as a String, so callers depend on no fragment type.
 */
package app.message;

/**
 * Class names of the notice screens' fragments, so other modules can open them by name.
 */
public interface MessageFragmentNames {
    String getNoticesCenterName();

    String getLikeFragmentName();

    String getOfficialFragmentName();

    String getReplyFragmentName();

    String getSystemFragmentName();
}
