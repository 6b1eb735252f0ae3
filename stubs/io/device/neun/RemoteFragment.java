package io.device.neun;

import android.content.Intent;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in: Play services' IFragmentWrapper (a fragment behind a binder) under the names of another build, which FragmentWrapperStub implements. */
public interface RemoteFragment extends IInterface {
    boolean isHidden() throws RemoteException;
    boolean isInLayout() throws RemoteException;
    boolean isDetached() throws RemoteException;
    void setArguments(RemoteObject wrapper) throws RemoteException;
    boolean isVisible() throws RemoteException;
    void setRetainInstance(boolean z) throws RemoteException;
    boolean isResumed() throws RemoteException;
    void setMenuVisibility(boolean z) throws RemoteException;
    boolean isAdded() throws RemoteException;
    void setTarget(RemoteObject wrapper) throws RemoteException;
    RemoteObject getActivityWrapper() throws RemoteException;
    boolean hasOptionsMenu() throws RemoteException;
    String getTag() throws RemoteException;
    void setUserVisibleHint(boolean z) throws RemoteException;
    void setHasOptionsMenu(boolean z) throws RemoteException;
    void startActivity(Intent intent) throws RemoteException;
    void startActivityForResult(Intent intent, int i) throws RemoteException;
    int getId() throws RemoteException;
    int getRequestCode() throws RemoteException;
    Bundle getArguments() throws RemoteException;
    RemoteFragment getParentFragment() throws RemoteException;
    RemoteFragment getTargetFragment() throws RemoteException;
    RemoteObject getActivity() throws RemoteException;
    RemoteObject getResources() throws RemoteException;
    boolean isRemoving() throws RemoteException;
    boolean isHiddenNow() throws RemoteException;
}
