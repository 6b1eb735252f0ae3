/*
 * Binder-backed client for the remote fragment interface, built from an IBinder and a fixed
 * interface descriptor string. Fragment-typed results use RemoteFragment, and activity, resources,
 * argument and target values are exchanged as RemoteObject wrappers. The one exception is
 * getArguments, which returns a Bundle.
 */
package io.device.neun;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

// Binder proxy for the fragment wrapper interface; none of its calls are implemented.
public final class FragmentWrapperStub extends com.google.android.gms.internal.common.zza implements RemoteFragment {
	/**
	 * The binder and the descriptor string naming the remote interface are both handed to the
	 * superclass constructor.
	 */
	public FragmentWrapperStub(IBinder binder) {
		super(binder, "com.google.android.gms.dynamic.IFragmentWrapper");
	}

	@Override
	public final boolean isHidden() throws RemoteException {
		throw null;

	}

	@Override
	public final boolean isInLayout() throws RemoteException {
		throw null;

	}

	@Override
	public final boolean isDetached() throws RemoteException {
		throw null;

	}

	/**
	 * The arguments go in as a RemoteObject wrapper, while getArguments below returns a plain
	 * Bundle.
	 */
	@Override
	public final void setArguments(RemoteObject wrapper) throws RemoteException {
		throw null;

	}

	@Override
	public final boolean isVisible() throws RemoteException {
		throw null;

	}

	@Override
	public final void setRetainInstance(boolean z) throws RemoteException {
		throw null;

	}

	@Override
	public final boolean isResumed() throws RemoteException {
		throw null;

	}

	@Override
	public final void setMenuVisibility(boolean z) throws RemoteException {
		throw null;

	}

	@Override
	public final boolean isAdded() throws RemoteException {
		throw null;

	}

	@Override
	public final void setTarget(RemoteObject wrapper) throws RemoteException {
		throw null;

	}

	@Override
	public final RemoteObject getActivityWrapper() throws RemoteException {
		throw null;

	}

	@Override
	public final boolean hasOptionsMenu() throws RemoteException {
		throw null;

	}

	@Override
	public final String getTag() throws RemoteException {
		throw null;

	}

	@Override
	public final void setUserVisibleHint(boolean z) throws RemoteException {
		throw null;

	}

	@Override
	public final void setHasOptionsMenu(boolean z) throws RemoteException {
		throw null;

	}

	@Override
	public final void startActivity(Intent intent) throws RemoteException {
		throw null;

	}

	@Override
	public final void startActivityForResult(Intent intent, int i) throws RemoteException {
		throw null;

	}

	@Override
	public final int getId() throws RemoteException {
		throw null;

	}

	@Override
	public final int getRequestCode() throws RemoteException {
		throw null;

	}

	@Override
	public final Bundle getArguments() throws RemoteException {
		throw null;

	}

	/**
	 * The parent and target fragments come back through the same RemoteFragment interface this
	 * class implements.
	 */
	@Override
	public final RemoteFragment getParentFragment() throws RemoteException {
		throw null;

	}

	@Override
	public final RemoteFragment getTargetFragment() throws RemoteException {
		throw null;

	}

	@Override
	public final RemoteObject getActivity() throws RemoteException {
		throw null;

	}

	@Override
	public final RemoteObject getResources() throws RemoteException {
		throw null;

	}

	@Override
	public final boolean isRemoving() throws RemoteException {
		throw null;

	}

	@Override
	public final boolean isHiddenNow() throws RemoteException {
		throw null;

	}
}
