/*
 * Declares repair-order queries on top of the BaseMapper CRUD methods. They fall into paged lists
 * for each role (manager, worker, reporter, grab), counts, location lookups across room, floor,
 * unit, building and area ids, and statistics exports. Paged methods take an IPage first for
 * MyBatis-Plus paging. Filters arrive as an OrderVO, a raw Map or a StatisticsParamVO bound under
 * the name query. Several methods return untyped Map rows, which callers read by column name.
 */
package com.drarara.repair.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.basedata.entity.Areas;
import com.drarara.basedata.entity.Floors;
import com.drarara.repair.entity.Order;
import com.drarara.repair.vo.OrderAreaVO;
import com.drarara.repair.vo.OrderVO;
import com.drarara.repair.vo.StatisticsParamVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface OrderMapper extends BaseMapper<Order> {

	List<OrderVO> selectOrderPage(IPage page, @Param("query") OrderVO query);

	List<OrderVO> selectOrderList(@Param("query")OrderVO order);

	OrderVO getDetailById(@Param("id")Long id);

	/**
	 * 统计设定时间范围内的工单数量
	 * @param startTime 开始时间
	 * @param endTime 结束时间
	 * @param tenantId 租户ID
	 * @return
	 */
	Integer getOrderCountByTimeRange(@Param("startTime") Date startTime,
										@Param("endTime") Date endTime,
										@Param("tenantId") String tenantId);

	/**
	 * Takes only the tenant id, so the count covers the whole tenant.
	 */
	Integer getReportAreaCount(@Param("tenantId") String tenantId);

	/**
	 * 抢单中进行中待接单根据接单范围筛选
	 * @param query
	 * @return
	 */
	Integer getGrabOrderCnt(@Param("query")OrderVO query);

	Integer getPendOrderCnt(@Param("query")OrderVO query);

	List<OrderVO> selectManagerPage(IPage page, @Param("query") OrderVO query);

	List<OrderVO> selectWorkerPage(IPage page, @Param("query") OrderVO query);

	/**
	 * 根据接单范围筛选进行中的工单
	 * @param page
	 * @param query
	 * @return
	 */
	List<OrderVO> selectGrabOrderPage(IPage page, @Param("query") OrderVO query);

	/**
	 * 抢单验证当前进度
	 * @param query
	 */
	Integer grabValidate(@Param("query")OrderVO query);

	List<OrderVO> selectReporterPage(IPage page, @Param("query") OrderVO query);

	/**
	 * 获取所有超时工单
	 * @param params
	 * @return
	 */
	List<Map> getOvertimeOrderList(@Param("query") Map params);

	/**
	 *	 根据工单id获取覆盖工单的管理员userId
	 * @param params
	 * @return
	 */
	List<Map> getManagerByOrderId(@Param("query") Map params);

	Integer getOvertimeOrderCnt(@Param("query") Map orderCondition);

	/**
	 * 限定上报查询
	 * @param query
	 * @return
	 */
	List<Map> getRepairQuery(@Param("query") String query);

	/**
	 * 查询房间内同一物品未完成的工单数
	 * @param roomId
	 * @param goodsId
	 * @return
	 */
    Integer queryOrderCount(Long roomId, Long goodsId);

	Long getAreaId(Long id);

	/**
	 * Single-id lookups such as getFloorId(roomId) and getAreaIdByFloor(floorId) let a caller step
	 * from room to floor to area before loading the Areas or Floors row.
	 */
	Long getFloorId(Long roomId);

	Long getAreaIdByFloor(Long floorId);

	Areas queryAreas(Long areaId);

	Floors queryFloor(Long floorId);

	/**
	 * Each of these four methods resolves an OrderAreaVO from a different starting level: room,
	 * floor, unit or building.
	 */
	OrderAreaVO queryRoomAreas(Long roomId);

	OrderAreaVO queryFloorAreas(Long floorId);

	OrderAreaVO queryUnitAreas(Long unitId);

	OrderAreaVO queryBuildingAreas(Long buildingId);

	/**
	 * 统计导出
	 *
	 * @param params
	 * @return
	 */
	List<Map<String, String>> getOrderStatistics(@Param("query") StatisticsParamVO params);

	/**
	 * 效率统计
	 *
	 * @return
	 */
	List<Map<String, String>> getOrderEfficiencyStatistics();

	/**
	 * 获取评价单的统计导出excel
	 *
	 * @return 统计信息
	 */
	List<Map<String, String>> getOrderEvaluateStatistics();

	/**
	 * 获取有多次评价的工人
	 *
	 * @return 统计信息
	 */
	List<Map<String, String>> getMultipleEvaluateStatistics();
}
