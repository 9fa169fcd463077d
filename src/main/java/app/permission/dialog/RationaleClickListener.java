/*
 * Resolves the dialog's host once at construction, preferring a parent fragment over the activity,
 * and on a click either asks that host for the permissions or reports them denied. The positive
 * path picks a PermissionRequester by host type and by whether the SDK level is below 23, then
 * calls its requestPermissions with the stored request code and permissions.
 */
package app.permission.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.Arrays;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.RationaleDialogFragment;
import pub.devrel.easypermissions.RationaleDialogFragmentCompat;

import app.permission.request.AppCompatPermissionRequester;
import app.permission.request.ActivityPermissionRequester;
import app.permission.request.FrameworkFragmentPermissionRequester;
import app.permission.request.LegacyPermissionRequester;
import app.permission.request.PermissionRequester;
import app.permission.request.SupportFragmentPermissionRequester;

/**
 * Handles the rationale dialog's buttons. The positive button asks the host for the permissions.
 * Any other button passes the request code and permission list to callbacks.onPermissionsDenied.
 */
public class RationaleClickListener implements DialogInterface.OnClickListener {
    /**
     * Parent fragment when the dialog is nested, otherwise the activity; fixed at construction, so
     * it is null if neither was available then.
     */
    public Object host;
    public RationaleArgs args;
    /**
     * May be null; then a non-positive click reports nothing.
     */
    public EasyPermissions.PermissionCallbacks callbacks;

    public RationaleClickListener(RationaleDialogFragmentCompat dialogFragment, RationaleArgs args,
                                  EasyPermissions.PermissionCallbacks callbacks) {
        this.host = dialogFragment.getParentFragment() != null ? dialogFragment.getParentFragment() : dialogFragment.getActivity();
        this.args = args;
        this.callbacks = callbacks;
    }

    /**
     * Same host resolution as the constructor above, for the framework dialog fragment type.
     */
    public RationaleClickListener(RationaleDialogFragment dialogFragment, RationaleArgs args,
                                  EasyPermissions.PermissionCallbacks callbacks) {
        this.host = dialogFragment.getParentFragment() != null ? dialogFragment.getParentFragment() : dialogFragment.getActivity();
        this.args = args;
        this.callbacks = callbacks;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Read once and passed to whichever factory matches the host.
        final int sdkInt = Build.VERSION.SDK_INT;
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The three host types are unrelated classes, so only one branch can match; any other
            // host, null included, throws.
            if (host instanceof Fragment) {
                PermissionRequester requester = getPermissionRequester((Fragment) host, sdkInt);
                requester.requestPermissions(args.requestCode, args.permissions);
            } else if (host instanceof android.app.Fragment) {
                PermissionRequester requester = getPermissionRequester((android.app.Fragment) host, sdkInt);
                requester.requestPermissions(args.requestCode, args.permissions);
            } else if (host instanceof Activity) {
                PermissionRequester requester = getPermissionRequester((Activity) host, sdkInt);
                requester.requestPermissions(args.requestCode, args.permissions);
            } else {
                throw new RuntimeException("Host must be an Activity or Fragment!");
            }
        } else {
            if (callbacks != null) {
                callbacks.onPermissionsDenied(args.requestCode, Arrays.asList(args.permissions));
            }
        }
    }

    /**
     * Below API 23 this returns the legacy requester, whose requestPermissions throws; for example
     * sdkInt 22 throws IllegalStateException on the positive click, while 23 asks the fragment
     * itself.
     */
    private PermissionRequester getPermissionRequester(Fragment host, int sdkInt) {
        return sdkInt < 23
                ? new LegacyPermissionRequester<>(host)
                : new SupportFragmentPermissionRequester(host);
    }

    private PermissionRequester getPermissionRequester(android.app.Fragment host, int sdkInt) {
        return sdkInt < 23
                ? new LegacyPermissionRequester<>(host)
                : new FrameworkFragmentPermissionRequester(host);
    }

    private PermissionRequester getPermissionRequester(Activity host, int sdkInt) {
        // An AppCompatActivity gets its own requester type; both Activity requesters end in
        // ActivityCompat.requestPermissions.
        return sdkInt < 23
                ? new LegacyPermissionRequester<>(host)
                : (host instanceof AppCompatActivity)
                ? new AppCompatPermissionRequester((AppCompatActivity) host)
                : new ActivityPermissionRequester(host);
    }
}
