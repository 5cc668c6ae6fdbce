/*
 * Maintains which users manage a work type and keeps their role lists in step with those links.
 * saveDTO loads the old links and deletes them, removes the manager role from any old manager left
 * with no other link, and then inserts the new links, granting the role where it is missing.
 * Everything runs in one transaction. Paging, the manager list and the order lookup are passed to
 * the mapper.
 */
package com.drarara.repair.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.drarara.repair.dto.WorktypeManagerDTO;
import com.drarara.repair.entity.WorktypeManager;
import com.drarara.repair.mapper.WorktypeManagerMapper;
import com.drarara.repair.service.IUserService;
import com.drarara.repair.service.IWorktypeManagerService;
import com.drarara.repair.vo.WorktypeManagerVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import org.apache.commons.lang3.StringUtils;
import org.springblade.core.mp.base.BaseEntity;
import org.springblade.core.mp.basic.BasicEntity;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.utils.DateUtil;
import org.springblade.core.tool.utils.Func;
import org.springblade.system.cache.SysCache;
import org.springblade.system.user.entity.User;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 报修类型管理员关联管理 服务实现类
 * </p>
 *
 */
@Service
@AllArgsConstructor
public class WorktypeManagerServiceImpl extends ServiceImpl<WorktypeManagerMapper, WorktypeManager> implements IWorktypeManagerService {

	/**
	 * Used to read and rewrite each user's comma-separated role id list.
	 */
	private IUserService userService;
	@Override
	public IPage<WorktypeManagerVO> selectWorktypeManagerPage(IPage<WorktypeManagerVO> page, WorktypeManagerVO worktypeManager) {
		return page.setRecords(baseMapper.selectWorktypeManagerPage(page, worktypeManager));
	}

	/**
	 * 新增或修改运维管理员
	 * @param worktypeManagerDTO
	 * @return
	 */
	@Override
	@Transactional
	public boolean saveDTO(WorktypeManagerDTO worktypeManagerDTO) {
		BladeUser user = SecureUtil.getUser();
		String roleName = "worker_manager";
		// The old links are kept in memory because the role clean-up below still needs them after
		// the rows are deleted.
		List<WorktypeManager> worktypeManagerOldList = this.list(Wrappers.<WorktypeManager>lambdaQuery().eq(WorktypeManager::getWorkTypeId, worktypeManagerDTO.getWorkTypeId()));
		//如果该小类原先已经选择了运维管理员，则删除原先选择里的运维管理员
		if (worktypeManagerOldList != null && worktypeManagerOldList.size() > 0) {
			baseMapper.deleteBatchIds(worktypeManagerOldList.stream().map(x -> x.getId()).collect(Collectors.toList()));
		}
		String managerRole = SysCache.getRoleIdByAlias(roleName);
		//遍历原先选择的运维管理员，判断他的其他关联数是否为0，为0则移除该角色
		worktypeManagerOldList.forEach(worktypeManagerOld->{
			// This runs after the delete, so only this user's links to other work types are
			// counted. For example, a user linked only to this work type counts 0 and loses the
			// role, and is given it back below if they are selected again.
			int count=this.count(Wrappers.<WorktypeManager>lambdaQuery().eq(WorktypeManager::getUserId,worktypeManagerOld.getUserId()).ne(BasicEntity::getId,worktypeManagerOld.getId()));
			if(count==0){
				//移除运维管理员角色
				User oldManager=userService.getById(worktypeManagerOld.getUserId());
				List<Long> oldRoles = Func.toLongList(oldManager.getRoleId());
				List<Long> newRoles = new ArrayList<>(oldRoles);
				// Long.valueOf makes this call remove(Object), deleting the role id by value
				// rather than by list index.
				newRoles.remove(Long.valueOf(managerRole));
				// The remaining role ids are written back as a joined string.
				userService.update(Wrappers.<User>lambdaUpdate().eq(User::getId,oldManager.getId()).set(User::getRoleId,Func.join(newRoles)));
			}
		});
		//如果选择运维管理员
		if(StringUtils.isNotBlank(worktypeManagerDTO.getManagerIds())){
			String[] ids = worktypeManagerDTO.getManagerIds().split(",");
			List<WorktypeManager> worktypeManagerList=new ArrayList<WorktypeManager>();
			for (int i = 0; i < ids.length; i++) {
				WorktypeManager worktypeManager = new WorktypeManager();
				worktypeManager.setUserId(Long.valueOf(ids[i]));
				worktypeManager.setCreateUser(user.getUserId());
				worktypeManager.setCreateTime(DateUtil.now());
				worktypeManager.setWorkTypeId(worktypeManagerDTO.getWorkTypeId());
				worktypeManagerList.add(worktypeManager);
				//判断该运维管理员是否有运维管理员角色，若没有补上
				User newManager=userService.getById(worktypeManager.getUserId());
				List<Long> oldRole =  Func.toLongList(newManager.getRoleId());
				List<Long> newRole = new ArrayList<>(oldRole);
				// The role is added only when it is absent, so the role list never gets a
				// duplicate id.
				if(!newRole.contains(Long.valueOf(managerRole))){
					newRole.add(Long.valueOf(managerRole));
					userService.update(Wrappers.<User>lambdaUpdate().eq(User::getId,newManager.getId()).set(User::getRoleId,Func.join(newRole)));
				}
			}
			// The link rows are inserted together after every selected user's roles have been
			// checked.
			this.saveBatch(worktypeManagerList);
		}
		return Boolean.TRUE;
	}

	@Override
	public List<Map> selectAllManager() {
		return baseMapper.selectAllManager();
	}

	/**
	 * 根据订单id查询报修类型管理员
	 * @param orderId 订单id
	 * @return
	 */
	@Override
	public List<WorktypeManagerVO> getByOrderId(Long orderId) {
		return baseMapper.getByOrderId(orderId);
	}
}
