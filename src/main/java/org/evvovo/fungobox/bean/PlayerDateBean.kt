/*
 * Date item with its mutable program list; playing starts false.
 */
package org.evvovo.fungobox.bean

class PlayerDateBean(val data: DateNaviItem, var programs: MutableList<PlayerProgramBean>, var playing:Boolean = false)
