/*
 * Mutable holder pairing a nullable mv0 value with an active flag; reset clears both.
 */
package io.device.neun;

import androidx.annotation.Nullable;

public final class PendingState 
{
    @Nullable
    public mv0 value;
    public boolean active;
    
    public void reset(){
    	this.value = null;
    	this.active = false;
    }

}
