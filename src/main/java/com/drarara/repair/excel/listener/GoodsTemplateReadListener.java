/*
 * Validates each row of a goods import sheet against goods already stored for the tenant and
 * against earlier rows of the same sheet, and passes rows to the goods service for saving. The
 * constructor runs afterInit once the services are set. afterInit maps the tenant's category
 * dictionary values to labels and builds label:goodsName keys for the stored goods. verifyHandler
 * builds the same form from each row's category name, so a row matches a stored item only when its
 * category name equals the dictionary label.
 */
package com.drarara.repair.excel.listener;

import cn.hutool.core.util.StrUtil;

import com.drarara.basedata.excel.listener.ExcelTemplateReadListenerNew;
import com.drarara.repair.entity.Goods;
import com.drarara.repair.excel.template.GoodsTemplate;
import com.drarara.repair.service.IGoodsCategoryService;
import com.drarara.repair.service.IGoodsService;
import com.drarara.repair.vo.DictItemVO;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springblade.core.mp.support.Condition;
import org.springblade.core.redis.cache.BladeRedis;
import org.springblade.core.secure.BladeUser;
import org.springblade.system.feign.IDictClient;

public class GoodsTemplateReadListener extends ExcelTemplateReadListenerNew<GoodsTemplate> {

	private IGoodsService goodsService;

	private IGoodsCategoryService goodsCategoryService;

	private Map<String/*Id*/, String/*名称*/> goodsCategoryTypes;

	private Set<String/*类别+物品名称*/> goodsNameSetSql;

	private Set<String/*类别+物品名称*/> goodsNameSetExcel;

	public GoodsTemplateReadListener(BladeRedis redisUtil, BladeUser user,
									 IGoodsService goodsService,
									 IGoodsCategoryService goodsCategoryService,
									 IDictClient dictClient) {
		super(redisUtil, user, dictClient);
		this.goodsService = goodsService;
		this.goodsCategoryService = goodsCategoryService;
		// Runs after both services are assigned, because afterInit queries them.
		afterInit();
	}

	public String getRedisKeyPrefix() {
		// Per-user prefix, so user id 42 gives repair:goods:42.
		return "repair:goods:" + user.getUserId();
	}

	public void afterInit() {
		// 1. 查询字典库中所有物品类型
		List<DictItemVO> dictItems = goodsCategoryService.getDictItems(user.getTenantId());
		goodsCategoryTypes = new HashMap<>();
		if (dictItems != null && dictItems.size() > 0) {
			for (DictItemVO dictItemVO : dictItems) {
				goodsCategoryTypes.put(dictItemVO.getValue(), dictItemVO.getLabel());
			}
		}
		// 2. 放入数据库中所有物品名称
		Goods goods = new Goods();
		goods.setTenantId(user.getTenantId());
		List<Goods> goodsList = goodsService.list(Condition.getQueryWrapper(goods));
		goodsNameSetSql = new HashSet<>();
		if (goodsList != null && goodsList.size() > 0) {
			for (Goods entity : goodsList) {
				// Example: category id 3 labelled Furniture with goods Chair gives
				// Furniture:Chair. That is the same key a sheet row with category Furniture and
				// name Chair produces, so that row is reported as already in the database.
				String goodsName = goodsCategoryTypes.get(entity.getCategoryId() + "") + ":" + entity.getGoodsName();
				goodsNameSetSql.add(goodsName);
			}
		}
		// 3. 定义表格内物品名称
		goodsNameSetExcel = new HashSet<>();
	}

	public boolean saveDataBase(List<GoodsTemplate> successList, BladeUser user) {
		// 物品Excel导入
		return goodsService.importExcel(successList, user);
	}

	@Override
	public boolean verifyHandler(GoodsTemplate entity) {
		boolean isSuccess = true;
		if (StrUtil.hasBlank(entity.getGoodsCategoryName())) {
			// This sets the message outright. The later checks append to it, so a row can carry
			// several messages.
			entity.setErrorMsg("【无效数据】:[物品类别名称]不能为空");
			isSuccess = false;
		}
		if (StrUtil.hasBlank(entity.getGoodsName())) {
			entity.setErrorMsg((entity.getErrorMsg() == null ? "" : entity.getErrorMsg()) + "【无效数据】:[物品名称]不能为空");
			isSuccess = false;
		}
		// The key is built even when a field is blank. String concatenation turns a null name into
		// the text null inside the key.
		String value = entity.getGoodsCategoryName() + ":" + entity.getGoodsName();
		if (goodsNameSetSql.contains(value)) {
			entity.setErrorMsg((entity.getErrorMsg() == null ? "" : entity.getErrorMsg()) + "【物品重复】：物品类型名称+物品名称在数据库中已存在");
			isSuccess = false;
		}
		if (goodsNameSetExcel.contains(value)) {
			entity.setErrorMsg((entity.getErrorMsg() == null ? "" : entity.getErrorMsg()) + "【物品重复】：物品类型名称+物品名称在表格中已存在");
			isSuccess = false;
		}
		// The key is recorded whatever the outcome, so a repeated row is reported against the
		// first one even if the first one failed.
		goodsNameSetExcel.add(value);
		return isSuccess;
	}
}
