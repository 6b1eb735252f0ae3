package com.connectsdk.core;

/**
 * Stand-in for Connect SDK's MediaInfo (served by no registry): the media to show on a cast device,
 * built from its URL and MIME type, with a title and a description.
 */
public class MediaInfo {
    private final String url;
    private final String mimeType;
    private final String title;
    private final String description;

    MediaInfo(Builder builder) {
        url = builder.url;
        mimeType = builder.mimeType;
        title = builder.title;
        description = builder.description;
    }

    public static class Builder {
        private final String url;
        private final String mimeType;
        private String title;
        private String description;

        public Builder(String url, String mimeType) {
            this.url = url;
            this.mimeType = mimeType;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public MediaInfo build() {
            return new MediaInfo(this);
        }
    }
}
