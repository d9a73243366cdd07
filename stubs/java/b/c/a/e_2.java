// Stand-in for Glide's MemoryCategory under its short name.
package b.c.a;

public enum e_2 {
    LOW
}
