/*
 * Effect settings that ResourceUtils writes to config.json with Gson. Because the class has a
 * no-argument constructor, fields missing from the parsed JSON keep the defaults shown.
 */
package com.alrevo.maigcfinger.wallpaper.pojo;

import androidx.annotation.Keep;

@Keep
public class Config {
    public String id;

    public String localDir;

    public int effectImgCount = 1;

    public int template = 1;

    public int maxParticleCount = 100;

    public int particleLifeValue = 1000;

    public int getMaxParticleCount() {
        return maxParticleCount;
    }

    public int getTemplate() {
        return template;
    }

    public long getParticleLifeTime() {
        return particleLifeValue;
    }
}
