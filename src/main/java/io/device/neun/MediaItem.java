package io.device.neun;

public interface MediaItem {

    String getTitle();

    String getArtist();

    Artwork getArtwork();
}
