/*
 * Read-only view of area, minPoints and minExp that BlockBackChannel and BlockConfigItem
 * implement.
 */
package org.evvovo.common.account.bean;

public interface BlockCondition {
    String getArea();
    String getMinPoints();
    String getMinExp();
}
