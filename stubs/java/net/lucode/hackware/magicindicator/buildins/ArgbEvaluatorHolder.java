// Stand-in for MagicIndicator: ArgbEvaluatorHolder.eval, blending two ARGB colours channel by channel.
package net.lucode.hackware.magicindicator.buildins;

public class ArgbEvaluatorHolder {
    public static int eval(float fraction, int startValue, int endValue) {
        int r = 0;
        for (int s = 0; s < 32; s += 8) {
            int a = (startValue >> s) & 0xff, b = (endValue >> s) & 0xff;
            r |= ((a + (int) (fraction * (b - a))) & 0xff) << s;
        }
        return r;
    }
}
