/*
 * Holds four fixed double values, a width and height ratio plus a width and height addition, and
 * treats them as one immutable value. Outside this package, instances come from the nested builder
 * or from toBuilder, which copies all four values into a fresh builder so one can be changed and
 * rebuilt without altering the original. Equality and hashing both work on the exact bit patterns
 * of the doubles, so the two agree.
 */
package com.github.zenvelor.virtualui.common.render.texture;

public final class TextureAttribute {
    private final double textureWidthRatio;
    private final double textureHeightRatio;
    private final double textureWidthAddition;
    private final double textureHeightAddition;

    /**
     * Package-private, so code outside this package must go through builder(); values are stored
     * as given, with no range or NaN checks.
     */
    TextureAttribute(double textureWidthRatio, double textureHeightRatio, double textureWidthAddition, double textureHeightAddition) {
        this.textureWidthRatio = textureWidthRatio;
        this.textureHeightRatio = textureHeightRatio;
        this.textureWidthAddition = textureWidthAddition;
        this.textureHeightAddition = textureHeightAddition;
    }

    public static TextureAttributeBuilder builder() {
        return new TextureAttributeBuilder();
    }

    /**
     * Fields not set again keep the copied value, so toBuilder().textureWidthRatio(2.0).build()
     * differs from this only in its width ratio.
     */
    public TextureAttributeBuilder toBuilder() {
        return new TextureAttributeBuilder().textureWidthRatio(this.textureWidthRatio).textureHeightRatio(this.textureHeightRatio).textureWidthAddition(this.textureWidthAddition).textureHeightAddition(this.textureHeightAddition);
    }

    public double getTextureWidthRatio() {
        return this.textureWidthRatio;
    }

    public double getTextureHeightRatio() {
        return this.textureHeightRatio;
    }

    public double getTextureWidthAddition() {
        return this.textureWidthAddition;
    }

    public double getTextureHeightAddition() {
        return this.textureHeightAddition;
    }

    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof TextureAttribute)) return false;
        final TextureAttribute other = (TextureAttribute) o;
        // Double.compare rather than == makes NaN equal to NaN and 0.0 unequal to -0.0, which
        // matches how doubleToLongBits treats them in hashCode.
        if (Double.compare(this.getTextureWidthRatio(), other.getTextureWidthRatio()) != 0) return false;
        if (Double.compare(this.getTextureHeightRatio(), other.getTextureHeightRatio()) != 0) return false;
        if (Double.compare(this.getTextureWidthAddition(), other.getTextureWidthAddition()) != 0) return false;
        if (Double.compare(this.getTextureHeightAddition(), other.getTextureHeightAddition()) != 0) return false;
        return true;
    }

    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // Each double's 64 bits are folded to 32 by XOR-ing the high half into the low half, then
        // mixed in with multiplier 59; an all-zero instance gives 1·59⁴ = 12117361.
        final long $textureWidthRatio = Double.doubleToLongBits(this.getTextureWidthRatio());
        result = result * PRIME + (int) ($textureWidthRatio >>> 32 ^ $textureWidthRatio);
        final long $textureHeightRatio = Double.doubleToLongBits(this.getTextureHeightRatio());
        result = result * PRIME + (int) ($textureHeightRatio >>> 32 ^ $textureHeightRatio);
        final long $textureWidthAddition = Double.doubleToLongBits(this.getTextureWidthAddition());
        result = result * PRIME + (int) ($textureWidthAddition >>> 32 ^ $textureWidthAddition);
        final long $textureHeightAddition = Double.doubleToLongBits(this.getTextureHeightAddition());
        result = result * PRIME + (int) ($textureHeightAddition >>> 32 ^ $textureHeightAddition);
        return result;
    }

    public String toString() {
        return "TextureAttribute(textureWidthRatio=" + this.getTextureWidthRatio() + ", textureHeightRatio=" + this.getTextureHeightRatio() + ", textureWidthAddition=" + this.getTextureWidthAddition() + ", textureHeightAddition=" + this.getTextureHeightAddition() + ")";
    }

    public static class TextureAttributeBuilder {
        /**
         * Unset fields stay at Java's default 0.0, so build() on a fresh builder gives all four
         * values zero.
         */
        private double textureWidthRatio;
        private double textureHeightRatio;
        private double textureWidthAddition;
        private double textureHeightAddition;

        TextureAttributeBuilder() {
        }

        /**
         * Each setter returns this so calls can be chained; setting a field twice keeps the last
         * value.
         */
        public TextureAttributeBuilder textureWidthRatio(double textureWidthRatio) {
            this.textureWidthRatio = textureWidthRatio;
            return this;
        }

        public TextureAttributeBuilder textureHeightRatio(double textureHeightRatio) {
            this.textureHeightRatio = textureHeightRatio;
            return this;
        }

        public TextureAttributeBuilder textureWidthAddition(double textureWidthAddition) {
            this.textureWidthAddition = textureWidthAddition;
            return this;
        }

        public TextureAttributeBuilder textureHeightAddition(double textureHeightAddition) {
            this.textureHeightAddition = textureHeightAddition;
            return this;
        }

        /**
         * Each call makes a new instance from the current values, so later setter calls never
         * change instances already built.
         */
        public TextureAttribute build() {
            return new TextureAttribute(this.textureWidthRatio, this.textureHeightRatio, this.textureWidthAddition, this.textureHeightAddition);
        }

        public String toString() {
            return "TextureAttribute.TextureAttributeBuilder(textureWidthRatio=" + this.textureWidthRatio + ", textureHeightRatio=" + this.textureHeightRatio + ", textureWidthAddition=" + this.textureWidthAddition + ", textureHeightAddition=" + this.textureHeightAddition + ")";
        }
    }
}
