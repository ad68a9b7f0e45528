package network

/**
 * The HTTP response of an ApiHelper call.
 */
typealias ApiResponse<T> = retrofit2.Response<T>
