create table if not exists tab_system_admin (
    id bigint primary key,
    created bigint,
    flag bigint,
    nick varchar(64),
    avatar varchar(255)
);

create table if not exists tab_system_admin_account (
    id bigint primary key,
    created bigint,
    flag bigint,
    account varchar(64) not null unique,
    password varchar(64) not null,
    totp_key varchar(64)
);

create table if not exists tab_system_admin_role (
    id bigint primary key,
    created bigint,
    flag bigint,
    role_id bigint,
    admin_id bigint
);

create table if not exists tab_system_role (
    id bigint primary key,
    created bigint,
    flag bigint,
    title varchar(64)
);

create table if not exists tab_system_menu (
    id bigint primary key,
    created bigint,
    flag bigint,
    parent_id bigint,
    sys_def int,
    type int,
    authority varchar(128),
    title varchar(128),
    icon varchar(128)
);

create table if not exists tab_system_role_menu (
    id bigint primary key,
    created bigint,
    flag bigint,
    role_id bigint,
    menu_id bigint
);

create table if not exists tab_system_api (
    id bigint primary key,
    created bigint,
    flag bigint,
    uri varchar(255) not null unique,
    authority varchar(255),
    title varchar(255)
);

create table if not exists tab_system_menu_api (
    id bigint primary key,
    created bigint,
    flag bigint,
    menu_id bigint,
    api_id bigint
);

create table if not exists tab_system_config (
    id bigint primary key,
    created bigint,
    flag bigint,
    item_key varchar(128),
    item_value text,
    intro varchar(255)
);

create table if not exists tab_system_notice (
    id bigint primary key,
    created bigint,
    flag bigint,
    title varchar(255),
    content text,
    type varchar(16),
    receiver bigint,
    tag varchar(64)
);
