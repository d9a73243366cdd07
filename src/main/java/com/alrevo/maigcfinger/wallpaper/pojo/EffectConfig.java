/*
 * Holds the magic effect settings and passes them between components as a Parcelable. The scalar
 * counts default to Integer.MAX_VALUE (0x7FFFFFFF), and the nested Speed, Scale, Rotate, Alpha and
 * Accelerate objects stay null until set. writeToParcel and the private Parcel constructor handle
 * the fields in one fixed order: id, version, the six counts, then the five nested objects.
 */
package com.alrevo.maigcfinger.wallpaper.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 魔法特效配置
 */
public final class EffectConfig implements Parcelable {

    public static final Creator<EffectConfig> CREATOR = new Creator<EffectConfig>() {
        @Override
        public EffectConfig createFromParcel(Parcel parcel) {
            return new EffectConfig(parcel);
        }

        @Override
        public EffectConfig[] newArray(int size) {
            return new EffectConfig[size];
        }
    };

    public String id = null;

    /**
     * version is the only int field that defaults to 0 instead of Integer.MAX_VALUE.
     */
    public int version = 0;

    //特效图片数量
    public int effectImgCount = 0x7FFFFFFF;

    //粒子特效的模板
    public int template = 0x7FFFFFFF;

    //粒子的生命周期
    public int particleLifeValue = 0x7FFFFFFF;

    //初始化粒子数量
    public int initParticleCount = 0x7FFFFFFF;

    //最大粒子数量
    public int maxParticleCount = 0x7FFFFFFF;

    //每秒增加的粒子数量
    public int particleCountPerSecond = 0x7FFFFFFF;

    //移动速度
    public Speed speed = null;

    //缩放系数
    public Scale scale = null;

    //旋转参数
    public Rotate rotate = null;

    //透明度
    public Alpha alpha = null;

    //加速参数
    public Accelerate accelerate = null;

    /**
     * Builds an instance in code, and any field left unset keeps the default above.
     */
    public EffectConfig() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding a field means
     * changing both methods at the same position.
     */
    private EffectConfig(Parcel in) {
        this.id = in.readString();
        this.version = in.readInt();
        this.effectImgCount = in.readInt();
        this.template = in.readInt();
        this.particleLifeValue = in.readInt();
        this.initParticleCount = in.readInt();
        this.maxParticleCount = in.readInt();
        this.particleCountPerSecond = in.readInt();

        // Each nested object is read with its own class loader. readParcelable gives null where
        // writeParcelable was given null, so a missing part stays null after the round trip.
        this.speed = in.readParcelable(Speed.class.getClassLoader());
        this.scale = in.readParcelable(Scale.class.getClassLoader());
        this.rotate = in.readParcelable(Rotate.class.getClassLoader());
        this.alpha = in.readParcelable(Alpha.class.getClassLoader());
        this.accelerate = in.readParcelable(Accelerate.class.getClassLoader());

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(id);
        parcel.writeInt(version);
        parcel.writeInt(effectImgCount);
        parcel.writeInt(template);
        parcel.writeInt(particleLifeValue);
        parcel.writeInt(initParticleCount);
        parcel.writeInt(maxParticleCount);
        parcel.writeInt(particleCountPerSecond);
        // writeParcelable also writes each object's class name, which readParcelable uses to find
        // that class's CREATOR.
        parcel.writeParcelable(speed, i);
        parcel.writeParcelable(scale, i);
        parcel.writeParcelable(rotate, i);
        parcel.writeParcelable(alpha, i);
        parcel.writeParcelable(accelerate, i);
    }
}
