/*
 * Manages administrator accounts: creation, password change, role assignment, loading an admin
 * with roles, menus and APIs, and login. Passwords are stored and compared only as Digest.MD5
 * hashes, so changePass, addNewAdmin and login must all hash the same way. login checks the hashed
 * credentials, then a TOTP code if im.dart.admin.totp is true, and then builds its result through
 * loadById. The account record and the profile record share one id from UUID.uid(), and that
 * shared id is what lets login find the profile.
 */
package im.dart.boot.business.admin.facade;

import im.dart.boot.business.admin.data.AdminData;
import im.dart.boot.business.admin.data.evt.RegAdminEvent;
import im.dart.boot.business.admin.data.req.CreateAdminRequest;
import im.dart.boot.business.admin.entity.SystemAdmin;
import im.dart.boot.business.admin.entity.SystemAdminAccount;
import im.dart.boot.business.admin.entity.SystemAdminRole;
import im.dart.boot.business.admin.entity.SystemApi;
import im.dart.boot.business.admin.entity.SystemMenu;
import im.dart.boot.business.admin.entity.SystemRole;
import im.dart.boot.business.admin.service.IAdminLoginService;
import im.dart.boot.business.admin.service.SystemAdminAccountService;
import im.dart.boot.business.admin.service.SystemAdminRoleService;
import im.dart.boot.business.admin.service.SystemAdminService;
import im.dart.boot.business.admin.service.SystemApiService;
import im.dart.boot.business.admin.service.SystemMenuService;
import im.dart.boot.business.admin.service.SystemRoleService;
import im.dart.boot.common.constant.DartCode;
import im.dart.boot.common.util.Checker;
import im.dart.boot.common.util.Digest;
import im.dart.boot.common.util.TOTP;
import im.dart.boot.common.util.UUID;

import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class AdminFacade {

	/**
	 * Defaults to false when the property is absent; while false, login ignores its code argument.
	 */
	@Value("${im.dart.admin.totp:false}")
	private boolean enableTOTP;

	@Autowired
	private ApplicationContext applicationContext;
	@Autowired
	private SystemAdminAccountService adminAccountService;
	@Autowired
	private SystemAdminRoleService adminRoleService;
	@Autowired
	private SystemAdminService adminService;
	@Autowired
	private SystemRoleService roleService;
	@Autowired
	private SystemMenuService menuService;
	@Autowired
	private SystemApiService apiService;

	/**
	 * Optional bean; when none is present, loadById leaves extendInfo null.
	 */
	@Autowired(required = false)
	private IAdminLoginService adminLoginService;

	/**
	 * The stored hash must equal the hash of oldPass; a mismatch throws NOT_FOUND tagged "oldPass"
	 * and leaves the account unchanged.
	 */
	public void changePass(long adminId, String oldPass, String newPass) {
		SystemAdminAccount account = adminAccountService.getById(adminId);
		if (!Objects.equals(account.getPassword(), Digest.MD5(oldPass))) {
			throw DartCode.NOT_FOUND.exception("oldPass");
		}
		account.setPassword(Digest.MD5(newPass));
		adminAccountService.update(account);
	}

	public List<SystemRole> findAdminRoleByAdminId(long adminId) {
		return roleService.findByAdminId(adminId);
	}

	/**
	 * Replaces the whole role set by deleting and then inserting; rollbackFor Exception means a
	 * failing saveBatch restores the deleted links. A null or empty roleIds leaves the admin with
	 * no roles.
	 */
	@Transactional(rollbackFor = Exception.class)
	public void updateAdminRoles(long adminId, Set<Long> roleIds) {
		adminRoleService.deleteByAdminId(adminId);
		if (Checker.isEmpty(roleIds)) {
			return;
		}
		// Each row is built independently, so the parallel stream's order does not matter; because
		// roleIds is a Set, each role id yields exactly one row.
		List<SystemAdminRole> roles = roleIds.parallelStream().map(id -> {
			SystemAdminRole role = new SystemAdminRole();
			role.init();
			role.setAdminId(adminId);
			role.setRoleId(id);
			return role;
		}).collect(Collectors.toList());
		adminRoleService.saveBatch(roles);

	}

	public List<SystemRole> findRoleByAdminId(long adminId) {
		return roleService.findByAdminId(adminId);
	}

	/**
	 * 增加admin信息
	 */
	public SystemAdmin addNewAdmin(final CreateAdminRequest req) {
		// Duplicate account names are rejected before anything is written.
		boolean exist = adminAccountService.existByAccount(req.getAccount());
		if (exist) {
			throw DartCode.DUPLICATE_ERROR.exception("Account exist");
		}
		final long current = System.currentTimeMillis();
		// The same uid becomes the id of both SystemAdmin and SystemAdminAccount, so
		// loadById(accountData.getId()) in login finds the matching profile.
		final long uid = UUID.uid();
		SystemAdmin admin = new SystemAdmin();
		admin.setId(uid);
		admin.setCreated(current);
		admin.setAvatar(req.getAvatar());
		admin.setNick(req.getNick());

		String enPass = Digest.MD5(req.getPassword());

		SystemAdminAccount account = new SystemAdminAccount();
		account.setId(uid);
		account.setCreated(current);
		account.setPassword(enPass);
		account.setAccount(req.getAccount());
		// A TOTP key is generated whether or not enableTOTP is set; login always builds a code URL
		// from it.
		account.setTotpKey(TOTP.generateKey());
		// The account is saved before the profile, and RegAdminEvent is published only after both
		// saves succeed.
		adminAccountService.save(account);
		adminService.save(admin);
		applicationContext.publishEvent(new RegAdminEvent(admin));
		return admin;
	}

	/**
	 * 加载admin信息
	 */
	public AdminData loadById(long aid) {
		// Returns null for an unknown id instead of throwing.
		SystemAdmin admin = adminService.getById(aid);
		if (Objects.isNull(admin)) {
			return null;
		}
		List<SystemRole> roles = roleService.findByAdminId(aid);
		List<SystemMenu> menus = menuService.findByAdminId(aid);
		List<SystemApi> apis = apiService.findByAdminId(aid);
		Object extendInfo = null;
		if (adminLoginService != null) {
			extendInfo = adminLoginService.loadAdminExtendInfo(aid);
		}
		return AdminData.of(admin, extendInfo, roles, menus, apis);
	}

	/**
	 * 系統账号登录
	 */
	public AdminData login(String account, String password, String code) {
		// The lookup matches account name and password hash together, so an unknown account and a
		// wrong password both produce the same NOT_FOUND.
		final String enPass = Digest.MD5(password);
		SystemAdminAccount accountData = adminAccountService.findByAccountAndPassword(account, enPass);
		if (Objects.isNull(accountData)) {
			throw DartCode.NOT_FOUND.exception();
		}
		// The && short-circuits, so code is only examined when TOTP checking is enabled and may be
		// null otherwise.
		if (enableTOTP && !TOTP.equals(code, accountData.getTotpKey())) {
			throw DartCode.PARAMETER_ERROR.exception("Code is error");
		}
		AdminData data = loadById(accountData.getId());
		// The code URL is attached on every successful login, with or without TOTP checking.
		data.setCodeUrl(TOTP.generateUrlByKey(account, accountData.getTotpKey()));

		return data;
	}

}
