/*
 * Fixed set of author label kinds: loveshow, rec, live, update.
 */
package org.evvovo.common.enums;

public enum AuthorLabelType {
    loveshow,
    rec,
    live,
    update
}
