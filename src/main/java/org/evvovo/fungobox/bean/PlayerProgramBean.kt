/*
 * Wraps a program item with a playing flag, false by default.
 */
package org.evvovo.fungobox.bean

class PlayerProgramBean(val data: ProgramItem, var playing:Boolean = false)
