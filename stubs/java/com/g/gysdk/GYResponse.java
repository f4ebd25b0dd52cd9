// Stand-in for the Getui one-click login SDK (com.g.gysdk): an SDK answer.
package com.g.gysdk;

public class GYResponse {
    private final String msg;

    public GYResponse(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
