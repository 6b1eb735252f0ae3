package io.device.neun;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Stand-in: the name under which FragmentWrapperStub passes Play services' IObjectWrapper. */
public interface RemoteObject extends IObjectWrapper {}
