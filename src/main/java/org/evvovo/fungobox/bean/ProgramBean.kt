/*
 * A program item plus a mutable playing flag that starts false.
 */
package org.evvovo.fungobox.bean

class ProgramBean(val data: ProgramItem, var playing:Boolean = false)
