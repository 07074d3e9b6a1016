/*
 * Plain holder for three int player settings: the load timeout, buffer frequency and the buffer
 * count that triggers switching to the next source. Each field is 0 until set, and the setters
 * accept any value without checking units or ranges.
 */
package org.evvovo.common.bean;

public class PlayerConf {
    /**
     * 播放器加载超时时间设置
     */
    private int loadTimeOut;

    private int bufferFrequently;

    public int getLoadTimeOut() {
        return loadTimeOut;
    }

    public void setLoadTimeOut(int loadTimeOut) {
        this.loadTimeOut = loadTimeOut;
    }

    public int getBufferFrequently() {
        return bufferFrequently;
    }

    public void setBufferFrequently(int bufferFrequently) {
        this.bufferFrequently = bufferFrequently;
    }

    public int getBufferCountToAutoNextSource() {
        return bufferCountToAutoNextSource;
    }

    public void setBufferCountToAutoNextSource(int bufferCountToAutoNextSource) {
        this.bufferCountToAutoNextSource = bufferCountToAutoNextSource;
    }

    /**
     * 缓冲次数达到预设值自动切源
     */
    private int bufferCountToAutoNextSource;
}
