// Stand-in for the ads SDK's signal collection listener (ads are not part of this app; plain).
package com.unity3d.scar.adapter.common.signals;

public interface ISignalCollectionListener {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String errorMessage);
}
