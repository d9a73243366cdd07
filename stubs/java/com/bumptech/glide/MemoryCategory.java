// Stand-in for Glide's MemoryCategory.
package com.bumptech.glide;

public enum MemoryCategory {
    /**
     * Only LOW is defined here; Glide also has NORMAL and HIGH.
     */
    LOW
}
