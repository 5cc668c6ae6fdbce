/*
 * Stand-in for the basedata service's Excel import listener (com.drarara.basedata, not rebuilt):
 * reads the rows of an import sheet with EasyExcel, checks each with the subclass's verifyHandler,
 * keeps the rejected rows of the last import in Redis under the subclass's getRedisKeyPrefix() and
 * saves the sheet only when every row passed.
 */
package com.drarara.basedata.excel.listener;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.drarara.repair.constant.ExcelConstant;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import lombok.Getter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springblade.core.redis.cache.BladeRedis;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.tool.api.R;
import org.springblade.system.entity.Dict;
import org.springblade.system.feign.IDictClient;

/**
 * Excel模板导入监听
 *
 * @param <T> 模板
 */
public abstract class ExcelTemplateReadListenerNew<T> extends AnalysisEventListener<T> {

	private static final Logger log = LoggerFactory.getLogger(ExcelTemplateReadListenerNew.class);

	protected BladeRedis redisUtil;

	protected BladeUser user;

	protected IDictClient dictClient;

	private final List<T> successList = new ArrayList<>();

	private final List<T> failList = new ArrayList<>();

	/**
	 * 上传状态 ExcelConstant.TYPE_STATUS_*
	 */
	@Getter
	private String type;

	/**
	 * 上传状态描述 ExcelConstant.DESCRIBE_STATUS_*
	 */
	@Getter
	private String describe;

	public ExcelTemplateReadListenerNew(BladeRedis redisUtil, BladeUser user, IDictClient dictClient) {
		this.redisUtil = redisUtil;
		this.user = user;
		this.dictClient = dictClient;
	}

	/**
	 * 校验一行，不通过时在该行写入错误信息
	 *
	 * @return 是否通过
	 */
	public abstract boolean verifyHandler(T entity);

	/**
	 * 错误行在redis中的键
	 */
	public abstract String getRedisKeyPrefix();

	/**
	 * 保存校验通过的行
	 */
	public abstract boolean saveDataBase(List<T> successList, BladeUser user);

	/**
	 * 错误行所在键的指针：按用户与模板类记下，供导出错误信息时查找
	 */
	public static String errorKeyPointer(Long userId, Class<?> templateClass) {
		return "excel:error:" + userId + ":" + templateClass.getName();
	}

	/**
	 * 字典的显示值集合（不含父级 -1）
	 */
	protected Set<String> getDictSet(String dictCode) {
		Set<String> set = new LinkedHashSet<>();
		R<List<Dict>> dicts = dictClient.getList(dictCode);
		if (dicts != null && dicts.getData() != null) {
			for (Dict dict : dicts.getData()) {
				if (!"-1".equals(dict.getDictKey())) {
					set.add(dict.getDictValue());
				}
			}
		}
		return set;
	}

	@Override
	public void invoke(T entity, AnalysisContext context) {
		if (verifyHandler(entity)) {
			successList.add(entity);
		} else {
			failList.add(entity);
		}
	}

	@Override
	public void doAfterAllAnalysed(AnalysisContext context) {
		if (!failList.isEmpty()) {
			// 有错误行时整表不保存，错误行在redis中保留30分钟
			redisUtil.setEx(getRedisKeyPrefix(), new ArrayList<>(failList), ExcelConstant.REDIS_EXCEL_TIME);
			redisUtil.setEx(errorKeyPointer(user.getUserId(), failList.get(0).getClass()), getRedisKeyPrefix(), ExcelConstant.REDIS_EXCEL_TIME);
			type = ExcelConstant.TYPE_STATUS_FAIL;
			describe = ExcelConstant.DESCRIBE_STATUS_FAIL;
			return;
		}
		// 本次没有错误行：上次导入留下的错误行作废
		redisUtil.del(getRedisKeyPrefix());
		boolean saved;
		try {
			saved = saveDataBase(successList, user);
		} catch (RuntimeException e) {
			log.error("Excel导入保存失败", e);
			saved = false;
		}
		type = saved ? ExcelConstant.TYPE_STATUS_SUCCESS : ExcelConstant.TYPE_STATUS_FAIL;
		describe = saved ? ExcelConstant.DESCRIBE_STATUS_SUCCESS : ExcelConstant.DESCRIBE_STATUS_SQL_FAIL;
	}

}
