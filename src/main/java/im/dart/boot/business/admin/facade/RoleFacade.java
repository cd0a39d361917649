/*
 * Supplies menu data for roles and rewrites a role's menu permissions. findAllMenus turns every
 * menu into MenuData and hands the list to TreeUtils.toTree, while the per-role queries return
 * flat lists. updateRoleMenus removes a role's menu links and stores the selected menus plus all
 * of their ancestors, found through an id-to-parent map built from menuService.findSystemIds.
 */
package im.dart.boot.business.admin.facade;

import im.dart.boot.business.admin.data.MenuData;
import im.dart.boot.business.admin.entity.SystemMenu;
import im.dart.boot.business.admin.entity.SystemRoleMenu;
import im.dart.boot.business.admin.service.SystemApiService;
import im.dart.boot.business.admin.service.SystemMenuService;
import im.dart.boot.business.admin.service.SystemRoleMenuService;
import im.dart.boot.common.util.Checker;
import im.dart.boot.common.util.TreeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class RoleFacade {

	@Autowired
	private SystemMenuService menuService;
	@Autowired
	private SystemApiService apiService;
	@Autowired
	private SystemRoleMenuService roleMenuService;

	public Set<MenuData> findAllMenus() {
		List<SystemMenu> menus = menuService.findAll();
		List<MenuData> ms = menus.parallelStream().map(MenuData::of).collect(Collectors.toList());
		return TreeUtils.toTree(ms);
	}

	public List<MenuData> findByRoleId(long roleId) {
		List<SystemMenu> menus = menuService.findByRoleId(roleId);
		return menus.parallelStream().map(MenuData::of).collect(Collectors.toList());
	}

	public List<MenuData> findBtnByRoleId(long roleId) {
		List<SystemMenu> menus = menuService.findByTypeAndRoleId(1, roleId);
		return menus.parallelStream().map(MenuData::of).collect(Collectors.toList());
	}

	/**
	 * Follows parent links upward: with parents {3→2, 2→1} and menu 1 having an empty parent, id 3
	 * yields {2, 1}. The walk stops once the looked-up parent is reported empty by
	 * Checker.isEmpty.
	 */
	private Set<Long> allParentIds(Map<Long, Long> menus, long id) {
		Set<Long> ids = new HashSet<Long>();
		Long parentId = menus.get(id);
		if (Checker.isEmpty(parentId)) {
			return ids;
		}
		ids.add(parentId);
		ids.addAll(allParentIds(menus, parentId));
		return ids;
	}

	/**
	 * 更新角色权限
	 */
	@Transactional(rollbackFor = Exception.class)
	public void updateRoleMenus(long roleId, Set<Long> menuIds) {
		// Runs inside the transaction, so an exception during saveBatch brings the old links back.
		roleMenuService.deleteByRoleId(roleId);
		// 找上级节点
		List<SystemMenu> menus = menuService.findSystemIds();
		// Holding id-to-parent in memory lets the ancestor walk run without a query per level.
		Map<Long, Long> menuMap = new HashMap<>();
		menus.forEach(m -> menuMap.put(m.getId(), m.getParentId()));
		// The set removes shared ancestors: selecting menus 4 and 5 that both sit under 2 stores 2
		// once.
		final Set<Long> allIds = new HashSet<Long>();
		allIds.addAll(menuIds); // 添加勾选的
		for (Long id : menuIds) {
			allIds.addAll(allParentIds(menuMap, id));
		}
		List<SystemRoleMenu> roleMenus = new ArrayList<>();
		for (Long mid : allIds) {
			SystemRoleMenu roleMenu = new SystemRoleMenu();
			roleMenu.init();
			roleMenu.setMenuId(mid);
			roleMenu.setRoleId(roleId);
			roleMenus.add(roleMenu);
		}
		// One row is saved per distinct menu id, including ancestors the caller did not select.
		roleMenuService.saveBatch(roleMenus);
	}

}
