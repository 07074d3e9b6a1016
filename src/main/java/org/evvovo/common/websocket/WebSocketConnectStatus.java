/*
 * Connection states that WebSocketHandler records; sending reconnects unless Open or Connecting.
 */
package org.evvovo.common.websocket;

public enum WebSocketConnectStatus {
    Connecting,
    Open,
    Closing,
    Closed,
    Canceled
}
