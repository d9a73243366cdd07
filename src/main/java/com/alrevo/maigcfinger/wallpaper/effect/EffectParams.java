/*
 * Holds particle effect settings, either read from a config.json file with Gson or put together in
 * code through Builder. load parses the file found under a given directory into an instance.
 * getJson turns an instance back into JSON text. Both rely on Gson matching JSON keys to the
 * public field names.
 */
package com.alrevo.maigcfinger.wallpaper.effect;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Keep marks the class to be kept during code shrinking, so the field names that Gson maps to stay
 * intact.
 */
@Keep
public class EffectParams {

    public String id;  //特效ID

    public int template = 0; //粒子特效的模版

    public boolean overlay; //粒子是否叠加显示

    public int effectImgCount = 0; //特效图片数量

    public int initParticleCount = 0; //初始化粒子数量

    public int maxParticleCount = 0; //最大粒子数量

    public int particleLifeValue = 0; //粒子的生命周期

    public List<int[]> colors; //粒子颜色

    public Vector3DRange moveVelocity; //位置移动速度

    public Vector3DRange moveAcceleration; //位置移动加速度

    public Vector3DRange rotateVelocity; //图片旋转速度

    public Vector3DRange rotateAcceleration; //图片旋转加速度

    /**
     * This is the no-arg constructor, used when the fields are filled in afterwards, for example
     * by Gson. The defaults above then apply to any key missing from the JSON.
     */
    public EffectParams() {

    }

    /**
     * Copies every Builder field. colors and the Vector3DRange objects are shared by reference,
     * not copied, so later changes made through the builder also show up here.
     */
    public EffectParams(Builder builder) {
        this.id = builder.id;
        this.template = builder.template;
        this.overlay = builder.overlay;
        this.effectImgCount = builder.effectImgCount;
        this.initParticleCount = builder.initParticleCount;
        this.maxParticleCount = builder.maxParticleCount;
        this.particleLifeValue = builder.particleLifeValue;
        this.colors = builder.colors;
        this.moveVelocity = builder.moveVelocity;
        this.moveAcceleration = builder.moveAcceleration;
        this.rotateVelocity = builder.rotateVelocity;
        this.rotateAcceleration = builder.rotateAcceleration;
    }

    /**
     * Mirrors the outer fields with the same defaults. Set its public fields, then call build.
     */
    public static class Builder {

        public String id;  //特效ID

        public int template = 0; //粒子特效的模版

        public boolean overlay; //粒子是否叠加显示

        public int effectImgCount = 0; //特效图片数量

        public int initParticleCount = 0; //初始化粒子数量

        public int maxParticleCount = 0; //最大粒子数量

        public int particleLifeValue = 0; //粒子的生命周期

        public List<int[]> colors; //粒子颜色

        public Vector3DRange moveVelocity; //位置移动速度

        public Vector3DRange moveAcceleration; //位置移动加速度

        public Vector3DRange rotateVelocity; //图片旋转速度

        public Vector3DRange rotateAcceleration; //图片旋转加速度

        public EffectParams build() {
            return new EffectParams(this);
        }
    }

    /**
     * configPath names a directory, and the file read is config.json inside it, for example fx
     * gives fx + File.separator + config.json. On a missing file or bad JSON, load prints the
     * stack trace and returns null, so callers must check the result.
     */
    public static EffectParams load(String configPath) {
        EffectParams params = null;
        File file = new File(configPath + File.separator + "config.json");
        // try-with-resources closes the reader whether parsing succeeds or fails.
        try (JsonReader reader = new JsonReader(new FileReader(file))) {
            Gson gson = new Gson();
            Type type = new TypeToken<EffectParams>() {
            }.getType();
            params = gson.fromJson(reader, type);
            return params;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Serializes the current field values with Gson's default settings, which leave out null
     * fields.
     */
    public String getJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
