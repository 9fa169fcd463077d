package app.permission;

/**
 * Immutable result for one permission; equality covers all three fields.
 */
public class Permission {
    /**
     * Name of the permission.
     */
    public final String name;
    /**
     * True if the permission has been granted, false otherwise.
     */
    public final boolean granted;
    /**
     * True if a rationale should be shown for the permission.
     */
    public final boolean shouldShowRequestPermissionRationale;

    /**
     * Constructor used to create an immutable instance of Permission
     *
     * @param name Name of the permission
     * @param granted True if the permission has been granted, false otherwise
     */
    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    /**
     * name must not be null, or equals and hashCode throw NullPointerException.
     */
    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Permission.class != o.getClass()) return false;

        Permission that = (Permission) o;

        if (granted != that.granted) return false;
        if (shouldShowRequestPermissionRationale != that.shouldShowRequestPermissionRationale) return false;
        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        // For example, granted true and rationale false give (name.hashCode() * 31 + 1) * 31.
        int result = name.hashCode();
        result = 31 * result + (granted ? 1 : 0);
        result = 31 * result + (shouldShowRequestPermissionRationale ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Permission{" +
                "name='" + name + '\'' +
                ", granted=" + granted +
                ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale +
                '}';
    }
}
