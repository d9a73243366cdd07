// Stand-in for Retrofit: BuiltInConverters (a marker here).
package h;

public class a_2 {
}
