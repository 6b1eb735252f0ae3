package io.device.neun;

/** Stand-in: kotlinx.coroutines' internal LockFreeLinkedListNode, which CoroutineSupport unwraps removed markers to; no member is called. */
public class LockFreeNode {}
