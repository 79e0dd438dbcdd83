// Stand-in for Glide's com.bumptech.glide.load.Options (not served). Working replacement of what
// the in-tree VideoBitmapDecoder uses: get answers an option's value; nothing in this tree sets
// one, so that is always the option's default.
package com.bumptech.glide.load;

public final class Options {
    public <T> T get(Option<T> option) {
        return option.getDefaultValue();
    }
}
