/*
 * Plain serializable holder for recommendation strategy fields, with no logic.
 */
package org.evvovo.common.bean.video;

import java.io.Serializable;

public class StrategyInfoEntity implements Serializable {
    public String recStyle;
    public String recStrategy;
    public boolean isBottom;
    public String strategyId;
    public boolean isReportExpress;
}
