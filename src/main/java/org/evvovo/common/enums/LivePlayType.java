/*
 * Three play type values: live, carouse and df_live.
 */
package org.evvovo.common.enums;

public enum LivePlayType {
    live,
    carouse,
    df_live

}
