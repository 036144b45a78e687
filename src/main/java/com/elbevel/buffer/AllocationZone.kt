package com.elbevel.buffer

/**
 * Specifies where the memory for a buffer should be allocated.
 */
sealed class AllocationZone {
    /**
     * Standard heap allocation managed by the runtime.
     */
    object Heap : AllocationZone()

    /**
     * Direct memory allocation.
     */
    object Direct : AllocationZone()

    /**
     * Shared memory allocation.
     */
    object SharedMemory : AllocationZone()

    /**
     * Custom buffer allocator.
     *
     * The [allocator] function receives the requested size and returns a [PlatformBuffer].
     */
    class Custom(
        val allocator: (Int) -> PlatformBuffer,
    ) : AllocationZone()
}
