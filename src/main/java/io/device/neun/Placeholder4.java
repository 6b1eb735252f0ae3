package io.device.neun;

public final class Placeholder4 {

}
