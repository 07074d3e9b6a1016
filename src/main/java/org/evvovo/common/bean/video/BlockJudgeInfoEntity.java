/*
 * Exp, points and area thresholds that BaseGroupEntity checks before blocking.
 */
package org.evvovo.common.bean.video;

public class BlockJudgeInfoEntity {
    public int minExp;
    public int minPoints;
    public String area;

}
