/*
 * Holds a changeable RefreshListener reference, so one holder can be shared by several components
 * while the listener inside it is swapped. equals and hashCode depend only on the listener it
 * holds at the time.
 */
package app.stories;

public final class RetryRefresh {
    private StoriesCategoryItemSpec.RefreshListener refresh;

    public RetryRefresh (StoriesCategoryItemSpec.RefreshListener refresh){
        this.refresh = refresh;
    }

    public final StoriesCategoryItemSpec.RefreshListener getRefresh() {
        return this.refresh;
    }

    public final void setRefresh(StoriesCategoryItemSpec.RefreshListener refresh) {
        this.refresh = refresh;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof RetryRefresh)) {
            return false;
        } else {
            RetryRefresh retry = (RetryRefresh)other;
            // areEqual treats two null listeners as equal, so two holders created with null
            // compare equal. Setting a different listener later can change both the result and the
            // hash.
            if(!kotlin.jvm.internal.Intrinsics.areEqual(this.refresh, retry.refresh)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        StoriesCategoryItemSpec.RefreshListener listener = refresh;
        return listener == null?0:listener.hashCode();
    }

    @Override
    public String toString() {
        return "Retry(refresh=" + this.refresh + ")";
    }
}
