package io.device.neun;

public final class PendingState 
{
    @yq7
    public mv0 value;
    public boolean active;
    
    /**
     * Restores the same state a newly created instance has.
     */
    public void reset(){
    	this.value = null;
    	this.active = false;
    }

}
