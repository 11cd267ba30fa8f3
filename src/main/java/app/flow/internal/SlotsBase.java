package app.flow.internal;

public abstract class SlotsBase {
	public abstract fd.f_2[] snapshotSlots(Object slot);

	public abstract boolean tryAllocate(Object slot);
}
