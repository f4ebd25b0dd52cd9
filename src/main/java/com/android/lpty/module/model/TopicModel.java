/*
 * One topic: id, name, desc, creation time and logo URL; Serializable.
 */
package com.android.lpty.module.model;

import java.io.Serializable;

public class TopicModel implements Serializable{

    public String id;
    public String name;
    public String desc;
    public String create_at;
    public String logo_url;
}
