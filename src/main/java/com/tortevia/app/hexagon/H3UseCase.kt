package com.tortevia.app.hexagon

import android.annotation.SuppressLint

import com.tortevia.app.rtk.mode.LocationLatLng
import com.uber.h3core.util.LatLng

import kotlinx.coroutines.flow.StateFlow

import org.osmdroid.util.GeoPoint

/**
 * Map-facing hexagon operations. The flows expose the current centre, its hexagon outline, and the
 * outlines along the walked route as osmdroid GeoPoints. The default resolution 10 matches
 * H3RepositoryImpl's starting resolution. Both cellAddressToLatLng overloads return Unit, so
 * callers get no coordinates back from them directly.
 */
interface H3UseCase {
    //当前虚拟定位中心点
    val centralPoint: StateFlow<LocationLatLng?>
    //当前虚拟定位中心点的六边形
    val hexagonPoint: StateFlow<ArrayList<List<GeoPoint>>>
    //记录用户走的路线的六边形
    val hexagonPointList: StateFlow<ArrayList<ArrayList<List<GeoPoint>>>>
    /**
     * 批量生成整个六边形 6 个顶点
     *
     * @param latLngs   输入六边形数据
     * @param resolution 分辨率
     * @return 每个六边形的 6 个顶点，外层是六边形列表，内层是顶点列表
     */
    suspend fun toOsmHexagon(
        latLngs: ArrayList<LatLng>,
        resolution: Int = 10
    ): ArrayList<List<GeoPoint>>
    /**
     * 将纬度/经度转换为H3单元格地址
     *
     * @param lat 纬度，单位是度 (°)，表示地球表面上的纬度位置。
     * @param lng 经度，单位是度 (°)，表示地球表面上的经度位置。
     * @param resolution 分辨率
     * @return 返回一个字符串的H3单元格地址，表示六边形网格的唯一标识，
     * 遵循 Uber H3 系统的编码规则。返回的字符串可以用来唯一标识
     * 地球表面上某个六边形区域。
     */
    suspend fun latLngToCellAddress(lat: Double, lng: Double, resolution: Int = 10): String

    /**
     * 获取H3单元格地址周围的多边形地址
     *
     * @param cellAddress H3单元格的地址，表示六边形网格中的某个特定区域。
     *                    这个地址通常是一个16进制字符串，代表一个六边形的唯一标识。
     * @return 返回一个字符串列表，表示指定H3单元格地址及其相邻单元格的六边形地址。此方法返回的地址列表包括周围的六边形。
     */
    suspend fun cellAddressToPolygonAddress(cellAddress: String): List<String>

    /**
     * 获取H3单元格的边界，返回的是六边形的顶点
     *
     * @param cellAddress H3单元格的地址，表示六边形网格中的某个特定区域。
     *                    这个地址通常是一个16进制字符串，代表一个六边形的唯一标识。
     * @return 返回该六边形边界顶点的经纬度列表。
     */
    suspend fun cellToBoundary(cellAddress: String): List<LatLng>

    /**
     * 将H3单元格地址解码为地理坐标（经纬度）
     *
     * @param cellAddress H3单元格的地址，表示六边形网格中的某个特定区域。
     *                    这个地址通常是一个16进制字符串，代表一个六边形的唯一标识。
     */
    suspend fun cellAddressToLatLng(
        cellAddress: String
    )

    /**
     * 批量将H3单元格地址解码为地理坐标（经纬度）
     *
     * @param cellAddresses H3单元格地址列表，每个字符串代表一个六边形网格的唯一标识。
     *                      地址通常是16进制字符串格式。
     */
    @SuppressLint("CheckResult")
    fun cellAddressToLatLng(
        cellAddresses: List<String>
    )

    /**
     * 将地址转换经纬度
     *
     * @param address 地址信息
     * @return 返回该地址的经纬度位置信息，包含纬度和经度。
     */
    suspend fun addressToLatLng(address: String): LatLng

    /**
     * 重置数据
     */
    suspend fun resetData()

    /**
     * An empty companion named Factory gives extension functions a receiver to hang build on, as
     * the repositories do.
     */
    companion object Factory
}

/**
 * Builds an instance of H3UseCase using the provided H3Repository.
 *
 * @param h3Repository The repository for H3 operations.
 * @return An instance of H3UseCase.
 */
fun H3UseCase.Factory.build(h3Repository: H3Repository): H3UseCase {
    // Always creates a new H3UseCaseImpl, and its constructor calls initH3 on the given
    // repository. Every build therefore initialises the repository again. Each instance owns its
    // own hexagonPoint, hexagonPointList and centralPoint flows. Updates made through one instance
    // are never seen by collectors of another instance, even when both share the same repository.
    // To observe the results of calls made by others, callers must share a single instance rather
    // than build their own.
    return H3UseCaseImpl(h3Repository)
}
