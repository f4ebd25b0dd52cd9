/*
 * Lazily created shared holder of one JWebSocketClient. Creating the holder starts the connection,
 * and close drops the holder so the next getInstance builds a fresh client.
 */
package com.android.lpty.ws;

import com.android.lpty.config.MyConfig;

import java.net.URI;

/**
 * 全局共用的 websocket 连接，第一次取用时连上 MyConfig.WS_URL。
 */
public class JWebSocketManager {
    private static JWebSocketManager instance;
    /**
     * The field initialiser runs before the constructor body, so the client already exists when
     * connect is called.
     */
    private final JWebSocketClient client = new JWebSocketClient(URI.create(MyConfig.WS_URL));

    private JWebSocketManager() {
        client.connect();
    }

    public static synchronized JWebSocketManager getInstance() {
        if (instance == null) instance = new JWebSocketManager();
        return instance;
    }

    public void close() {
        client.close();
        instance = null;
    }
}
