// Stand-in for XXPermissions' PermissionFragment (com.hjq.permissions, not served): only named by a helper
// (kotlin/io/path/LinkFollowingHelpers.kt) that calls the platform Fragment's requestPermissions on it.
package com.hjq.permissions;

import android.app.Fragment;

public final class PermissionFragment extends Fragment {}
