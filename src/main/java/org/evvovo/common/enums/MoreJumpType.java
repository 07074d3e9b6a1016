/*
 * Two jump kinds for a more action: tagId or scheme.
 */
package org.evvovo.common.enums;

public enum MoreJumpType {
    tagId,
    scheme
}
